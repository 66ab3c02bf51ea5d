package com.pelsalio.jtapi.tsapi;

final class NameIdKey
{
	String name;
	int id;
	int state;
	
    String getName() {
        return name;
    }
    int getId() {
        return id;
    }
    int getState() {
        return state;
    }
    /**
     * Keys from this constructor get state 1, so they never match keys made with the flag.
     */
    NameIdKey(String s, int i) {
		name = s;
		id = i;
		state = 1;
	}

    NameIdKey(String s, int i, boolean flag) {
        name = s;
        id = i;
        if(flag)
            state = 2;
        else
            state = 3;
    }
	
	/**
	 * name is compared by its text, so equal text in separate String objects matches.
	 */
	boolean matches(NameIdKey other) {
		return (name == null ? other.name == null : name.equals(other.name)) && id == other.id && state == other.state;
	}
}
