// Stand-in for the Pure2D engine (not rebuilt): a page, as the page manager's listener sees it.
package com.funzio.pure2D.l;

public interface k {
}
