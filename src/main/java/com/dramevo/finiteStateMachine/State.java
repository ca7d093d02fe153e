/*
 * Wraps one state name, set once at construction and never changed.
 */
package com.dramevo.finiteStateMachine;

public class State {

	private String name; // nome do estado na FSM

	public State(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
