// Stand-in for Minecraft: a literal text, or a translation key with its arguments.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public final String contents;
    public final Object[] args;
    public ChatFormatting style;
    MutableComponent(String contents, Object... args) {
        this.contents = contents;
        this.args = args;
    }
    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = format;
        return this;
    }
}
