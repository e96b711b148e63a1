// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final int minutes;
    private final String[] permissions;

    public Player(String name, int minutes, String... permissions) {
        this.name = name;
        this.minutes = minutes;
        this.permissions = permissions;
    }

    /**
     * Any statistic gives the minutes as ticks (45 gives 54000), whereas Bukkit returns the named
     * statistic.
     */
    public int getStatistic(Statistic playOneTick) {
        return minutes * 60 * 20;
    }

    public String getDisplayName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return Arrays.asList(permissions).contains(permission);
    }
}
