/*
 * Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse picker, no registry serves it): the
 * image loader Matisse's grid would use. The stand-in picker (system picker) draws no grid.
 */
package com.zhihu.matisse.engine;

/**
 * It declares no methods, unlike Matisse's loader.
 */
public interface ImageEngine {
}
