/*
 * Fixed catalogue of six rewards, each pairing a Tile built from a negative value with a cost from
 * 25 to 1000; the private constructor allows no others.
 */
package com.cyviro.count_it.model;

import com.cyviro.count_it.board.Tile;

public final class Reward {

    public static final Reward[] REWARDS = new Reward[]{new Reward(new Tile(-7), 25), new Reward(new Tile(-5), 100), new Reward(new Tile(-6), 150), new Reward(new Tile(-8), 200), new Reward(new Tile(-3), 300), new Reward(new Tile(-9), 1000)};

    public Tile item;
    public int cost;

    private Reward(Tile item, int cost) {
        this.item = item;
        this.cost = cost;
    }

}
