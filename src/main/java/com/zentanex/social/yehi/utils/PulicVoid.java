package com.zentanex.social.yehi.utils;

/** Voice-room state shared by screens and the floating room chip. */
public class PulicVoid {
    /** Nonzero while the room's dragon-ball game runs: leaving the room is refused then. */
    public static int LzTyle;
    /** The room the user is in, "" when in none. */
    public static String new_room_id = "";
}
