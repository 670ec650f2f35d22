// Stand-in for the Pure2D engine (not rebuilt): a particle of a batch group (drawn with the group's texture).
package com.funzio.pure2D.m;

public class g extends com.funzio.pure2D.f_2 {
}
