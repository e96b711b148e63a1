// Stand-in for the Bukkit API: hands the YAML work on to org.bspfsystems:yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class FileConfiguration {

    protected org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    public class Options {

        /**
         * Returns nothing here, whereas Bukkit's copyDefaults returns the options so that calls
         * can chain.
         */
        public void copyDefaults(boolean value) {
            yaml.getOptions().setCopyDefaults(value);
        }
    }

    public Options options() {
        return new Options();
    }

    public void addDefault(String path, Object value) {
        yaml.addDefault(path, value);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public int getInt(String path) {
        return yaml.getInt(path);
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        yaml.save(file);
    }
}
