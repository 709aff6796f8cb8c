/*
 * Bukkit plugin entry class: it writes its config to disk when enabled and disabled, and routes
 * each command, matched by name case-insensitively, to a static handler in the Commands package.
 * The furnace and chest handlers also receive the plugin instance.
 */
package cybevo;

import Commands.chest;
import Commands.craft;
import Commands.furnace;
import Commands.mobilecraft;
import Commands.setchest;
import Commands.setfurnace;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener
{
    public void onEnable()
    {
        System.out.println("MobileCraft is loading files...");
        loadConfig();
        System.out.println("Done!");
    }

    public void onDisable()
    {
        System.out.println("MobileCraft is saving files...");
        saveConfig();
        System.out.println("Done!");
    }

    public void loadConfig()
    {
        // Despite its name, loading only calls saveConfig, which writes the current in-memory
        // config to the plugin's data folder.
        this.saveConfig();
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {


        if (cmd.getName().equalsIgnoreCase("craft"))
        {
            craft.onCraft(sender,cmd,label,args);
        }
        else if (cmd.getName().equalsIgnoreCase("setfurnace"))
        {
            setfurnace.onsetfurnace(sender,cmd,label,args,this);
        }
        else if (cmd.getName().equalsIgnoreCase("furnace"))
        {
            furnace.onfurnace(sender,cmd,label,args,this);
        }
        else if (cmd.getName().equalsIgnoreCase("setchest"))
        {
            setchest.onsetchest(sender,cmd,label,args,this);
        }
        else if (cmd.getName().equalsIgnoreCase("chest"))
        {
            chest.onchest(sender,cmd,label,args,this);
        }
        else if (cmd.getName().equalsIgnoreCase("mobilecraft"))
        {
            mobilecraft.onmobilecraft(sender,cmd,label,args);
        }
        // Returning true for every name means Bukkit never shows a command's usage message, even
        // when no branch matched.
        return true;
    }
}
