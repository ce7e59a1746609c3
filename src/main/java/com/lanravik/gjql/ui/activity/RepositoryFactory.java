/*
 * Zero-argument function object whose shared INSTANCE feeds a lazy delegate; each invoke builds a
 * new ResidueCleaner, and the lazy keeps the first.
 */
package com.lanravik.gjql.ui.activity;

import app.clean.residue.ResidueCleaner;

import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda<ResidueCleaner> implements kotlin.jvm.functions.Function0<ResidueCleaner> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final ResidueCleaner invoke() {
        return new ResidueCleaner();
    }
}
