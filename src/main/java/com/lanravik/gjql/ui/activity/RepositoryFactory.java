package com.lanravik.gjql.ui.activity;

import app.clean.residue.ResidueCleaner;

import q.v.d.m_2;

public final class RepositoryFactory extends m_2<ResidueCleaner> implements q.v.c.a<ResidueCleaner> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final ResidueCleaner invoke() {
        return new ResidueCleaner();
    }
}
