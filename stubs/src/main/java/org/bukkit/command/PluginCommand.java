// Stand-in for the Bukkit API: a command that a plugin.yml declares, run by the executor set on it.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private final List<String> aliases;
    private CommandExecutor executor;

    public PluginCommand(String name, List<String> aliases) {
        super(name);
        this.aliases = aliases;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
