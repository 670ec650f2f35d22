/*
 * Hook that BaseScreen calls after each dismiss when an instance is stored in its closeCallback.
 */
package com.cyviro.count_it.scene;

public interface OnCloseCallback {
    void onClose();
}
