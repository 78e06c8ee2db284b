/*
 * A falling sprite drawn from the five_palen bitmap. initial places it above the screen, drawSelf
 * paints it while it is alive and visible and then advances it through logic, and release frees
 * the bitmap. A static counter shared by every FivePlane staggers their start heights.
 */
package com.zentanex.social.yehi.view.activity.newActivity.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.zentanex.social.yehi.R;

import java.util.Random;

public class FivePlane extends Plane {
	private Bitmap smallPlane;
	public static int sumCount = 10;
	private static int currentCount = 0;

	public FivePlane(Resources res) {
		super(res);
	}

	@Override
	public void initial(int object_x, float object_y, float v) {
		super.initial(object_x, object_y, v);
		isAlive = true;
		Random rand = new Random();
		// Speed is 19, 25 or 31 px per frame; x lies in [0, screen_width - object_width), which
		// must be positive or nextInt throws.
		speed =  rand.nextInt(3) * 6 + 19;
		this.object_x = rand.nextInt((int) (screen_width - object_width));
		// 错开底部导弹生成位置，各一个整数区域
		this.object_y = -object_height * (currentCount * 2 + 1);

		// With a 50 px bitmap, counts 0, 1, …, 9 start the plane at y = -50, -150, …, -950; the
		// shared count then wraps at sumCount.
		currentCount++;
		if (currentCount >= sumCount) {
			currentCount = 0;
		}
	}


	@Override
	public void initBitmap() {
		smallPlane = BitmapFactory.decodeResource(resources,
				R.mipmap.five_palen);
		object_width = smallPlane.getWidth();
		object_height = smallPlane.getHeight();
	}

	@Override
	public void drawSelf(Canvas canvas) {
		if (isAlive) {
			if (isVisible) {
				canvas.save();
				canvas.clipRect(object_x, object_y, object_x + object_width,
						object_y + object_height);

				canvas.drawBitmap(smallPlane, object_x, object_y, paint);
				canvas.restore();
			}
			logic();
		}
	}

	@Override
	public void release() {
		if (!smallPlane.isRecycled()) {
			smallPlane.recycle();
		}
	}

	@Override
	public void logic() {
		Random rand = new Random();
		if (object_y < screen_height) {
			object_y += speed;
			object_x += Math.sin(object_y) * 20;
		} else {
			isAlive = false;
		}

		if (object_y + object_height > 0) {
			isVisible = true;
		} else {
			isVisible = false;
		}
	}
}
