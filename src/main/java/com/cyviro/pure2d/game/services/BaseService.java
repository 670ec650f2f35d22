/*
 * Empty common superclass extended by both the ad and analytics base classes.
 */
package com.cyviro.pure2d.game.services;

public abstract class BaseService {
}
