// Stand-in for the Pure2D engine (not rebuilt): a row that m.i accepts.
package com.funzio.pure2D;

public interface n_2 {
}
