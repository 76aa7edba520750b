// Stand-in for the Bukkit API: a player chats; unless cancelled, the message reaches each recipient.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerChatEvent extends PlayerEvent implements Cancellable {
    private final Set<Player> recipients;
    private boolean cancelled;

    public PlayerChatEvent(Player player, Set<Player> recipients) {
        super(player);
        this.recipients = recipients;
    }

    public Set<Player> getRecipients() {
        return recipients;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
