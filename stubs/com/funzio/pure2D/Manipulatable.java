// Stand-in for the Pure2D engine (not rebuilt): what animators change on their target (a display object or a scene).
package com.funzio.pure2D;

import android.graphics.PointF;

public interface Manipulatable {

    PointF getPosition();

    void setPosition(float x, float y);

    PointF getScale();

    void setScale(float sx, float sy);

    float getRotation();

    void setRotation(float degrees);

    float getAlpha();

    void setAlpha(float alpha);

    com.funzio.pure2D.f.a_2 getColor();

    void setColor(com.funzio.pure2D.f.a_2 color);
}
