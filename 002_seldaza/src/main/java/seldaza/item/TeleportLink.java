package seldaza.item;

// data for one saved spot used when saving and restoring teleport locations

public record TeleportLink(String name, double x, double y, double z, String dimension) {

    public String getDisplayCoords() {
        // One decimal per axis, e.g. 12.34 shows as 12.3. String.format uses the default locale,
        // so the decimal separator can differ.
        return String.format("%.1f, %.1f, %.1f", x, y, z);
    }

    // converts the raw dimension key into a readable name
    public String getDimensionDisplay() {
        // Unknown dimension keys, such as modded ones, are shown raw.
        return switch (dimension) {
            case "minecraft:overworld" -> "Overworld";
            case "minecraft:the_nether" -> "Nether";
            case "minecraft:the_end" -> "The End";
            default -> dimension;
        };
    }

    // color-formatted dimension name
    public String getDimensionTag() {
        // The End is shortened to "End" here. Unknown keys get the §7 prefix in front of the raw
        // key.
        return switch (dimension) {
            case "minecraft:overworld" -> "§aOverworld";
            case "minecraft:the_nether" -> "§cNether";
            case "minecraft:the_end" -> "§dEnd";
            default -> "§7" + dimension;
        };
    }
}
