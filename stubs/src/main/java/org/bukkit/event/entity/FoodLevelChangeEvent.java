// Stand-in for the Bukkit API: a player's food level is about to change.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {
    private final HumanEntity entity;
    private final int level;
    private boolean cancelled;

    public FoodLevelChangeEvent(HumanEntity entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    public HumanEntity getEntity() {
        return entity;
    }

    /**
     * The level is fixed here, unlike Bukkit, whose event also has setFoodLevel.
     */
    public int getFoodLevel() {
        return level;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
