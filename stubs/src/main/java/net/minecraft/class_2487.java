// Stand-in for Minecraft 1.20.1's NbtCompound (stubs/, no part of the mods).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void method_10569(String key, int value) {
		this.values.put(key, value);
	}

	public void method_10556(String key, boolean value) {
		this.values.put(key, value);
	}

	public void method_10549(String key, double value) {
		this.values.put(key, value);
	}

	public void method_10544(String key, long value) {
		this.values.put(key, value);
	}

	public void method_10582(String key, String value) {
		this.values.put(key, value);
	}

	public class_2520 method_10566(String key, class_2520 element) {
		return (class_2520) this.values.put(key, element);
	}

	public boolean method_10545(String key) {
		return this.values.containsKey(key);
	}

	public void method_10551(String key) {
		this.values.remove(key);
	}

	public int method_10550(String key) {
		return this.values.get(key) instanceof Number number ? number.intValue() : 0;
	}

	public boolean method_10577(String key) {
		// Only stored booleans read as true here; the game stores booleans as bytes, so any
		// nonzero number reads true.
		return this.values.get(key) instanceof Boolean value && value;
	}

	public double method_10574(String key) {
		return this.values.get(key) instanceof Number number ? number.doubleValue() : 0.0;
	}

	public long method_10537(String key) {
		return this.values.get(key) instanceof Number number ? number.longValue() : 0L;
	}

	public String method_10558(String key) {
		return this.values.get(key) instanceof String value ? value : "";
	}

	public class_2499 method_10554(String key, int type) {
		// The type argument is ignored here; the game returns an empty list when the stored list
		// holds another element type.
		return this.values.get(key) instanceof class_2499 list ? list : new class_2499();
	}

	@Override
	public class_2487 copy() {
		class_2487 copy = new class_2487();
		this.values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 element ? element.copy() : value));
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2487 compound && compound.values.equals(this.values);
	}

	@Override
	public int hashCode() {
		return this.values.hashCode();
	}
}
