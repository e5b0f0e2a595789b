package com.xbq.xbqcore.base;

/** Stand-in for the base library's view model of screens that need none. */
public class EmptyViewModel extends BaseViewModel {
}
