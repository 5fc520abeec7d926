package com.weltaria.game;

/** Stand-in for the game's own screen, not part of this code: the list's back leads here. */
public class GameAct extends android.app.Activity {
}
