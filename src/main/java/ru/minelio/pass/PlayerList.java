/*
 * Holds one in-memory profile per online player in a shared static list. The constructor fills the
 * fields through the setters and appends the instance; getByName finds an entry by exact player
 * name; callers remove entries through the list returned by getClasses. ConfigManager creates and
 * removes entries, while the command and the listener change fields in place.
 */
package ru.minelio.pass;

import java.util.ArrayList;
import java.util.List;

public class PlayerList {

    /**
     * Shared by all callers; nothing here keeps player names unique, so the list may hold
     * duplicates.
     */
    public static List<PlayerList> classes = new ArrayList<>();
    /**
     * The lookup key, matched case-sensitively by getByName.
     */
    private String PlayerName;
    private Integer PlayerKills;
    private Integer MobKills;
    private Integer Deaths;
    private String Skype;
    private String Sex;
    private String Vk;
    private String Age;
    private String DateReg;
    /**
     * Read from and written back to the file's TotalTime key; a new file sets it to the creation
     * time in milliseconds.
     */
    private Long TotalTime;
    private String PassNumber;
    private String Name;
    private String Name2;

    public PlayerList(String playerName, Integer playerKills, Integer mobKills, Integer deaths, String skype, String sex, String vk, String age, String dateReg, Long totalTime, String passNumber, String name, String name2) {
        setPlayerName(playerName);
        setPlayerKills(playerKills);
        setMobKills(mobKills);
        setDeaths(deaths);
        setSkype(skype);
        setSex(sex);
        setVk(vk);
        setAge(age);
        setDateReg(dateReg);
        setTotalTime(totalTime);
        setPassNumber(passNumber);
        setName(name);
        setName2(name2);
        // Registration happens in the constructor, so constructing an entry is enough to make it
        // visible to getByName.
        classes.add(this);
    }

    /**
     * Scans the list in order and returns the first entry whose player name equals the argument
     * exactly, or null when none matches.
     */
    public static PlayerList getByName(String name){
        for(PlayerList pl : classes){
            if(pl.getPlayerName().equals(name)) return pl;
        }
        return null;
    }

    /**
     * Returns the live list rather than a copy, so removing an entry from it unregisters that
     * entry.
     */
    public static List<PlayerList> getClasses(){
        return classes;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName2() {
        return Name2;
    }

    public void setName2(String name2) {
        Name2 = name2;
    }
    
    
    
    public String getPlayerName() {
        return PlayerName;
    }

    public void setPlayerName(String playerName) {
        this.PlayerName = playerName;
    }

    public Integer getPlayerKills() {
        return PlayerKills;
    }

    public void setPlayerKills(Integer playerKills) {
        PlayerKills = playerKills;
    }

    public Integer getMobKills() {
        return MobKills;
    }

    public void setMobKills(Integer mobKills) {
        MobKills = mobKills;
    }

    public Integer getDeaths() {
        return Deaths;
    }

    public void setDeaths(Integer deaths) {
        Deaths = deaths;
    }

    public String getSkype() {
        return Skype;
    }

    public void setSkype(String skype) {
        Skype = skype;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getVk() {
        return Vk;
    }

    public void setVk(String vk) {
        Vk = vk;
    }

    public String getDateReg() {
        return DateReg;
    }

    public void setDateReg(String dateReg) {
        DateReg = dateReg;
    }

    public Long getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(Long totalTime) {
        TotalTime = totalTime;
    }

    public String getPassNumber() {
        return PassNumber;
    }

    public void setPassNumber(String passNumber) {
        PassNumber = passNumber;
    }
}
