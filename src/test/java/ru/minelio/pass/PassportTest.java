/*
 * Drives the Passport plug-in end to end through the server of this process: players join, type
 * commands, kill, click and quit, and the tests then read what the plug-in wrote under
 * plugins/Passport or what it showed the player. The helpers read each YAML file afresh from disk,
 * so a value kept only in the plug-in's memory is not seen until a quit or onDisable writes it.
 * That is why most tests quit their player before checking. All tests share one enabled plug-in
 * and its counters, so each test uses player names that no other test uses.
 */
package ru.minelio.pass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.gamingmesh.jobs.Jobs;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.jampire.wclans.Clan;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Passport as the stand-in server loads it from the build output, once for all tests, in the working folder
 *  target/server (fresh after mvn clean); each test joins players of its own. */
class PassportTest {

    static final Server server = Bukkit.getServer();
    static JavaPlugin passport;

    @BeforeAll
    static void enable() throws Exception {
        // Joins before the plug-in exists, so no listener sees this join; only onEnable's pass
        // over the players already online can create the file that the first test checks.
        server.join("early");
        // Relative to the working folder target/server, this is target/classes, where the build
        // puts plugin.yml and the compiled classes.
        passport = JavaPlugin.load(new File("../classes"));
        // load only registers the plug-in and its commands; onEnable is called here by hand.
        passport.onEnable();
    }

    static YamlConfiguration file(String name) {
        // Loaded anew on each call, so it shows the disk at that moment; a missing file gives an
        // empty configuration, whose getters return null or 0.
        return YamlConfiguration.loadConfiguration(new File("plugins/Passport/" + name + ".yml"));
    }

    static String text(String key) {
        // Gives the config text with its & codes turned into § codes, as the player sees it; a
        // missing key gives null, and the translation then throws.
        return ChatColor.translateAlternateColorCodes('&', file("config").getString(key));
    }

    static String lastMessage(Player player) {
        // Throws when the player has had no message yet.
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    static String passport(Player viewer, String command) {
        server.dispatchCommand(viewer, command);
        // Slot 4 holds the passport book. If the command opened nothing, the open inventory is the
        // player's own, slot 4 is empty and this throws. The lore lines are joined with line
        // breaks so that one contains check covers the whole passport.
        return String.join("\n", viewer.getOpenInventory().getItem(4).getItemMeta().getLore());
    }

    @Test
    void enableWritesConfigAndLoadsPlayersAlreadyOnline() {
        assertTrue(file("config").isSet("Pasport"));
        assertTrue(new File("plugins/Passport/Players").isDirectory());
        assertEquals("<Не указан>", file("Players/early").getString("Name"));
    }

    @Test
    void firstJoinWritesPassportWithNextNumberAndRejoinKeepsIt() {
        // Read before the joins. With a counter of 3, ann must get "#00004" and ben "#00005", and
        // the counter must end at 5.
        int last = file("config").getInt("LastPasportNumber");
        Player ann = server.join("ann");
        server.join("ben");
        YamlConfiguration annFile = file("Players/ann");
        assertEquals("#0000" + (last + 1), annFile.getString("PassNumber"));
        assertEquals("<Не указан>", annFile.getString("Skype"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), annFile.getString("DateReg"));
        assertEquals("#0000" + (last + 2), file("Players/ben").getString("PassNumber"));
        server.quit(ann);
        // A rejoin must reuse the stored number and not take a new one, which the counter check
        // below also shows.
        server.join("ann");
        assertEquals("#0000" + (last + 1), file("Players/ann").getString("PassNumber"));
        assertEquals(last + 2, file("config").getInt("LastPasportNumber"));
    }

    @Test
    void eachFieldIsStoredWithItsMessageAndSexTakesOnlyMOrZh() {
        Player cid = server.join("cid");
        // Each row holds the subcommand, the key in the player's file and the key of the reply
        // under Messages.
        String[][] fields = {{"name", "Name", "nameInstalled"}, {"name2", "Name2", "name2Installed"},
                {"skype", "Skype", "SkypeInstalled"}, {"age", "Age", "AgeInstalled"}, {"vk", "Vk", "VkInstalled"}};
        for (String[] field : fields) {
            server.dispatchCommand(cid, "pass " + field[0] + " cid-" + field[0]);
            assertEquals(text("Messages." + field[2]), lastMessage(cid));
        }
        String male = text("Messages.Male"), female = text("Messages.Female"), installed = text("Messages.SexInstalled");
        // Each row holds the argument, the sex text the passport must then show, and the expected
        // reply. "x" is refused with a fixed reply and leaves the female value set by the row
        // before it, while the Latin "m" is taken as male like the first row's letter.
        String[][] sexes = {{"м", male, installed}, {"ж", female, installed}, {"x", female, "§6Введи §3М §6или §3Ж"},
                {"m", male, installed}};
        for (String[] sex : sexes) {
            server.dispatchCommand(cid, "pass sex " + sex[0]);
            assertEquals(sex[2], lastMessage(cid));
            // Opens the passport each time, so the value is checked as it is shown and not only as
            // it is stored.
            assertTrue(passport(cid, "pass").contains(sex[1]));
        }
        // The fields reach the file only at quit.
        server.quit(cid);
        for (String[] field : fields) assertEquals("cid-" + field[0], file("Players/cid").getString(field[1]));
        // Sex is stored as the translated Male text, not as the letter typed.
        assertEquals(male, file("Players/cid").getString("Sex"));
    }

    @Test
    void ownPassportShowsEveryPlaceholderFilled() {
        Player dan = server.join("dan");
        // In Java source this is $1\x. The dollar sign and the backslash are special in regex
        // replacement strings, so the value must come out verbatim in the passport.
        server.dispatchCommand(dan, "pass skype $1\\x");
        server.dispatchCommand(dan, "pass");
        Inventory inventory = dan.getOpenInventory();
        assertEquals(text("GuiName"), inventory.getName());
        assertEquals(Material.BOOK, inventory.getItem(4).getType());
        assertEquals(text("GuiName"), inventory.getItem(4).getItemMeta().getDisplayName());
        List<String> lore = inventory.getItem(4).getItemMeta().getLore();
        // One lore line for each entry of the Pasport list in config.
        assertEquals(file("config").getStringList("Pasport").size(), lore.size());
        String passport = String.join("\n", lore);
        // No placeholder sign % and no untranslated & code may be left.
        assertFalse(passport.contains("%") || passport.contains("&"));
        assertTrue(passport.contains("dan") && passport.contains("$1\\x") && passport.contains(file("Players/dan").getString("PassNumber")));
        assertEquals(Material.PAPER, inventory.getItem(8).getType());
        assertEquals(text("DescriptionItem"), inventory.getItem(8).getItemMeta().getDisplayName());
        assertEquals(file("config").getStringList("Description").size(), inventory.getItem(8).getItemMeta().getLore().size());
        // The top row's other slots, all but 4 and 8, hold glass panes with data value 15.
        for (int slot : new int[] {0, 1, 2, 3, 5, 6, 7}) {
            assertEquals(Material.STAINED_GLASS_PANE, inventory.getItem(slot).getType());
            assertEquals(15, inventory.getItem(slot).getDurability());
        }
    }

    @Test
    void anotherPlayersPassportOrErrorForNameNotOnline() {
        server.join("eva");
        Player fay = server.join("fay");
        String passport = passport(fay, "pass eva");
        assertTrue(passport.contains("eva"));
        // fay's name is missing, which shows that the passport was filled from eva and not from
        // the viewer.
        assertFalse(passport.contains("fay"));
        // Goes back to fay's own inventory, so the check below tells whether the failed command
        // opened a GUI.
        fay.closeInventory();
        server.dispatchCommand(fay, "pass nobody");
        assertEquals("§cИгрок не онлайн или команда не найдена!", lastMessage(fay));
        assertNotEquals(text("GuiName"), fay.getOpenInventory().getName());
    }

    @Test
    void playerKillMobKillAndDeathMoveOnlyTheirOwnCounters() {
        Player gus = server.join("gus"), hal = server.join("hal");
        // gus kills hal, gus kills a zombie, then hal dies with no killer. So gus ends with 1
        // player kill, 1 mob kill and 0 deaths, and hal ends with 2 deaths and no kills.
        server.kill(gus, hal);
        server.kill(gus, new LivingEntity(EntityType.ZOMBIE, "zombie"));
        server.kill(null, hal);
        // The counters are checked on disk, so both players quit first.
        server.quit(gus);
        server.quit(hal);
        YamlConfiguration killer = file("Players/gus"), victim = file("Players/hal");
        assertEquals(1, killer.getInt("PlayerKills"));
        assertEquals(1, killer.getInt("MobKills"));
        assertEquals(0, killer.getInt("Deaths"));
        assertEquals(0, victim.getInt("PlayerKills") + victim.getInt("MobKills"));
        assertEquals(2, victim.getInt("Deaths"));
    }

    @Test
    void quitWritesTheFileAndRejoinReadsItAgain() throws Exception {
        Player ivy = server.join("ivy");
        server.dispatchCommand(ivy, "pass vk ivy-page");
        server.quit(ivy);
        YamlConfiguration saved = file("Players/ivy");
        assertEquals("ivy-page", saved.getString("Vk"));
        // Changed on disk while ivy is away; the rejoin must read the file again and not use a
        // copy kept from before the quit.
        saved.set("Vk", "edited-while-away");
        saved.save(new File("plugins/Passport/Players/ivy.yml"));
        assertTrue(passport(server.join("ivy"), "pass").contains("edited-while-away"));
    }

    @Test
    void disableWritesEveryOnlinePlayer() {
        Player jay = server.join("jay");
        server.dispatchCommand(jay, "pass skype jay-skype");
        // jay is still online, so only onDisable can have written the Skype value read next.
        passport.onDisable();
        assertEquals("jay-skype", file("Players/jay").getString("Skype"));
    }

    @Test
    void onlyAClickInThePassportIsCancelled() {
        Player kim = server.join("kim");
        // No passport is open yet, so the click in the player's own inventory must go through.
        assertFalse(server.click(kim));
        server.dispatchCommand(kim, "pass");
        assertTrue(server.click(kim));
    }

    @Test
    void clanJobsAndPrefixWithTheirPluginAbsentAndPresent() {
        Player leo = server.join("leo"), max = server.join("max");
        String absent = passport(leo, "pass");
        assertTrue(absent.contains("§cНет плагина на кланы") && absent.contains("§cНет плагина на работы")
                && absent.contains("§cНет плагина на права"));
        // Jobs.setHonorific also registers a plug-in named Jobs, so from here on Jobs counts as
        // present.
        Clan.addMember("$Wolves", "leo");
        Jobs.setHonorific("leo", "Miner");
        PermissionsEx.setPrefix("leo", "&cAdmin");
        String present = passport(leo, "pass");
        // The prefix's &c is shown as §c.
        assertTrue(present.contains("$Wolves") && present.contains("Miner") && present.contains("§cAdmin"));
        // A player without a clan gets the not-in-clan text instead of the missing-plug-in text.
        assertTrue(passport(max, "pass").contains("§cВы не состоите в клане"));
    }

    @Test
    void commandFromConsoleDoesNothing() {
        List<String> answers = new ArrayList<>();
        // The lambda is a sender that only collects replies. It is not a Player, so it must get no
        // answer at all, either for a subcommand or for the bare command.
        server.dispatchCommand(answers::add, "pass age 20");
        server.dispatchCommand(answers::add, "pass");
        assertTrue(answers.isEmpty());
    }
}
