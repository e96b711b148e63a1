// Stand-in for the Bukkit API: it shares AsyncPlayerChatEvent's members, not its handlers.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends AsyncPlayerChatEvent {

    public PlayerCommandPreprocessEvent(Player player, String message) {
        super(player, message);
    }
}
