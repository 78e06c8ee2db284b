/*
 * Base for the plane sprites. Its constructor calls the overridable initBitmap, so a subclass sets
 * its bitmap and size during super() before its own constructor body runs. The default logic moves
 * the plane down by speed, marks it dead past the bottom and visible once its bottom edge passes
 * 0, then steers it sideways via moveLogic.
 */
package com.zentanex.social.yehi.view.activity.newActivity.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Plane extends PlaneObject{
	protected int score;
	protected int speed;
	private Bitmap boosPlane;
	private Bitmap boosPlaneBomb;
	private Bitmap bossPlane_crazy;
	private float leftBorder;
	private float rightBorder;
	private float upBorder;
	private float downBorder;
	private int direction;
	private boolean isCrazy;
	private boolean isLimit;
	protected boolean isVisible;

	public Plane(Resources res) {
		super(res);
		initBitmap();
	}

	@Override
	protected void initBitmap() {
	}

	@Override
	public void release() {
	}

	@Override
	public void drawSelf(Canvas canvas) {
	}

	@Override
	public void setScreenWH(float w, float h) {
		super.setScreenWH(w, h);
		leftBorder = -object_width/2;
		rightBorder = (w - object_width/2);
		upBorder = 0;
		downBorder = h * 2 / 3;
	}

	@Override
	public boolean isCollide(Float a, Float b) {
		// True only when a lies strictly between the left and right edges and b strictly between
		// the top and bottom edges; null arguments throw on unboxing.
		if (object_x <= a && object_x + object_width <= a) {
			return false;
		} else if (a <= object_x) {
			return false;
		} else if (object_y <= b && object_y + object_height <= b) {
			return false;
		} else if (b <= object_y) {
			return false;
		}
		return true;
	}

	@Override
	public void logic() {
		if (object_y < screen_height) {
			object_y +=  speed;
		} else {
			isAlive = false;
		}

		if (object_y + object_height > 0) {
			isVisible = true;
		} else {
			isVisible = false;
		}

		moveLogic();
	}

	public void moveLogic() {
		// direction works as a state: normally 6 moves right and 5 moves left, bouncing at the
		// borders. With isCrazy or isLimit set, the cycle is 4 down-right, 5 left, 2 up-right, 12
		// left, then back to 4.
		if (isCrazy || isLimit) {
			if (direction == 6) {
				direction = 5;
			}
			if (object_x < rightBorder && object_y < downBorder
					&& direction == 4) {
				object_x +=  speed;
				object_y +=  speed;
				if (object_x >= rightBorder || object_y >= downBorder) {
					direction = 5;
				}
			}
			if ( object_x > leftBorder && direction == 5) {
				object_x -=  speed;
				if ( object_x <= leftBorder) {
					direction = 2;
				}
			}
			if ( object_x < rightBorder
					&& object_y > upBorder && direction == 2) {
				object_x +=  speed;
				object_y -=  speed;
				if ( object_x >= rightBorder
						|| object_y <= upBorder) {
					direction = 12;
				}
			}
			if ( object_x > leftBorder && direction == 12) {
				object_x -=  speed;
				if ( object_x <= leftBorder) {
					direction = 4;
				}
			}

		} else {
			if (object_x < rightBorder && direction == 6) {
				object_x +=  speed;
				if ( object_x >= rightBorder) {
					direction = 5;
				}
			}
			if ( object_x > leftBorder && direction == 5) {
				object_x -=  speed;
				if ( object_x <= leftBorder) {
					direction = 6;
				}
			}
		}
	}

}
