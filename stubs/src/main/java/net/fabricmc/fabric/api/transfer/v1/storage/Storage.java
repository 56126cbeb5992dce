// Stand-in for Fabric API's Storage, extraction only (stubs/, no part of the mods).
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public interface Storage<T> {
	/** Takes up to maxAmount of the resource; undone when the transaction is not committed. */
	long extract(T resource, long maxAmount, TransactionContext transaction);
}
