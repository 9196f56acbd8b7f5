/*
 * Desktop entry point: opens an 800x416 window, twice the 400x208 world the screens draw in, and
 * runs the same EthanMan game as on Android.
 */
package com.allalin.ethanman;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Ethan Man");
        config.setWindowedMode(800, 416);
        // The menus count frames, and assume 60 of them a second.
        config.setForegroundFPS(60);
        new Lwjgl3Application(new EthanMan(), config);
    }
}
