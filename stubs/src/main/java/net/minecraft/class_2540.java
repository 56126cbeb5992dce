// Stand-in for Minecraft 1.20.1's PacketByteBuf, on Netty's heap buffer (stubs/, no part of the mods).
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class class_2540 extends UnpooledHeapByteBuf {
	public class_2540() {
		super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
	}

	/** A VarInt byte length, then the UTF-8 bytes. */
	public class_2540 method_10814(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		int length = bytes.length;
		while ((length & ~0x7F) != 0) {
			writeByte(length & 0x7F | 0x80);
			length >>>= 7;
		}
		writeByte(length);
		writeBytes(bytes);
		return this;
	}

	public String method_19772() {
		int length = 0;
		int shift = 0;
		byte part;
		do {
			part = readByte();
			length |= (part & 0x7F) << shift;
			shift += 7;
		} while ((part & 0x80) != 0);
		if (length > 32767 * 3) {
			throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + ")");
		}
		return readCharSequence(length, StandardCharsets.UTF_8).toString();
	}
}
