package com.ixlalor.store

/** Marks the app's main screen, the one that hosts the tabs. */
interface IMainInterface
