// Stand-in for the Cocos engine's script bridge: no engine runs the scripts here, so each script
// handed over is printed and kept, in order, to show what the game's scripts received.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String script) {
        System.out.println("script: " + script);
        scripts.add(script);
    }
}
