// Stand-in for the host enum Dist: which program the code runs in.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
