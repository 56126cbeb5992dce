// Stand-in for Fabric API's TransactionContext (stubs/, no part of the mods).
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
	/** Registers what undoes a change if the transaction closes without a commit. */
	void addRollback(Runnable rollback);
}
