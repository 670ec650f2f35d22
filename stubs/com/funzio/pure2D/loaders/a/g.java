// Stand-in for the Pure2D engine (not rebuilt): told of each finished loading task.
package com.funzio.pure2D.loaders.a;

public interface g {
    void a(f task);
}
