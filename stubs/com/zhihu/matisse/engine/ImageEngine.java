/*
 * Stand-in for the Matisse image picker 0.5.x (com.zhihu.matisse), which is not served:
 * the engine that draws the picker's thumbnails. The stand-in opens the system's picker, which
 * draws its own, so the engine is a type only.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
