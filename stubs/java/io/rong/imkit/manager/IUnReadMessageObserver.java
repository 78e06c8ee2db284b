package io.rong.imkit.manager;

/** Stand-in for RongCloud IMKit's unread-count observer. */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
