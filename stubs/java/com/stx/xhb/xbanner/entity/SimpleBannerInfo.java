package com.stx.xhb.xbanner.entity;

/** Stand-in for XBanner's banner item type (com.stx.xhb.xbanner, not served): the models a banner pages through. */
public abstract class SimpleBannerInfo {
}
