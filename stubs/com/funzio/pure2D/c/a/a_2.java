// Stand-in for the Pure2D engine (not rebuilt): an untyped list item renderer (a group).
package com.funzio.pure2D.c.a;

public class a_2 extends com.funzio.pure2D.c.c implements c<Object> {
    private int index = -1;
    private Object data;

    @Override
    public boolean a(int index, Object data) {
        if (index == this.index && data == this.data) {
            return false;
        }
        this.index = index;
        this.data = data;
        return true;
    }
}
