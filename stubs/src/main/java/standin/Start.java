package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.gamingmesh.jobs.Jobs;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import ru.jampire.wclans.Clan;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/** The start: plays the Minecraft server's part for the stand-in. Run in the server's folder, it loads and
 *  enables plugins/*.jar, then takes one action a line from standard input until "stop" or its end:
 *  join NAME | quit NAME | NAME /COMMAND ARGS | console /COMMAND ARGS | kill KILLER|- VICTIM | click NAME
 *  | clan CLAN NAME | jobs NAME HONORIFIC | prefix NAME PREFIX. Then it disables the plug-ins. */
public class Start {

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        List<JavaPlugin> plugins = new ArrayList<>();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) plugins.add(JavaPlugin.load(jar));
        // Plug-ins are enabled in listing order, which File.listFiles leaves unspecified, while
        // Bukkit orders them by their declared dependencies.
        for (JavaPlugin plugin : plugins) plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.trim().isEmpty()) continue;
            try {
                act(Bukkit.getServer(), line.trim().split(" +", 2));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        for (JavaPlugin plugin : plugins) plugin.onDisable();
    }

    private static void act(Server server, String[] words) {
        String[] rest = words.length > 1 ? words[1].split(" +", 2) : new String[] {""};
        switch (words[0]) {
            case "join":
                server.join(rest[0]);
                return;
            case "quit":
                server.quit(server.getPlayer(rest[0]));
                return;
            case "kill":
                Player victim = server.getPlayer(rest[1]);
                server.kill(server.getPlayer(rest[0]),
                        victim != null ? victim : new LivingEntity(EntityType.valueOf(rest[1].toUpperCase()), rest[1]));
                return;
            case "click":
                System.out.println(rest[0] + " click cancelled: " + server.click(server.getPlayer(rest[0])));
                return;
            case "clan":
                Clan.addMember(rest[0], rest[1]);
                return;
            case "jobs":
                Jobs.setHonorific(rest[0], rest[1]);
                return;
            case "prefix":
                PermissionsEx.setPrefix(rest[0], rest[1]);
                return;
        }
        CommandSender sender = words[0].equals("console")
                ? message -> System.out.println("console <- " + message) : server.getPlayer(words[0]);
        server.dispatchCommand(sender, words[1].substring(1));
    }
}
