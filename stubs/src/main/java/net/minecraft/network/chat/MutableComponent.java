// Stand-in for Minecraft 1.21.1 MutableComponent: literal text, or a translation key with its arguments.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /**
     * Drops the formatting, where the game returns the component with that style applied.
     */
    public MutableComponent withStyle(ChatFormatting format) {
        return this;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        return String.format(Language.getInstance().getOrDefault(text), shown);
    }
}
