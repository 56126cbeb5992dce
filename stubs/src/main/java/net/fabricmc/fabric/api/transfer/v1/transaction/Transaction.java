// Stand-in for Fabric API's Transaction (stubs/, no part of the mods).
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Transaction implements TransactionContext, AutoCloseable {
	private final Deque<Runnable> rollbacks = new ArrayDeque<>();
	private boolean committed;

	public static Transaction openOuter() {
		return new Transaction();
	}

	@Override
	public void addRollback(Runnable rollback) {
		this.rollbacks.push(rollback);
	}

	public void commit() {
		this.committed = true;
	}

	/** Undoes every change, newest first, unless committed. */
	@Override
	public void close() {
		while (!this.committed && !this.rollbacks.isEmpty()) {
			this.rollbacks.pop().run();
		}
	}
}
