package com.zentanex.social.yehi.bean.activity;

/** An order IM message's content: the room the order is taken in. */
public class OrderMsgsBean {
    private RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    public static class RoomBean {
        private String room_id;

        public String getRoom_id() {
            return room_id;
        }
    }
}
