// Stand-in for Minecraft's DisconnectionInfo (class_9812): only the members this mod uses; no game logic.
package net.minecraft;

public class class_9812 {
    public class_9812() { }
}
