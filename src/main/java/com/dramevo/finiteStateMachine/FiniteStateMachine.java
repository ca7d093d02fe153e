/*
 * Holds a machine's states, transitions and initial state; DomParser fills it and Wp only reads
 * it.
 */
package com.dramevo.finiteStateMachine;

import java.util.ArrayList;
import java.util.List;

public class FiniteStateMachine {

	private List<State> states = new ArrayList<State>(); // estados da FSM, na ordem do arquivo
	private List<Transition> transitions = new ArrayList<Transition>(); // transições da FSM, na ordem do arquivo
	private State initialState; // estado inicial da FSM

	/**
	 * Returns the list itself, not a copy, so callers that add to it change the machine.
	 */
	public List<State> getStates() {
		return states;
	}

	public List<Transition> getTransitions() {
		return transitions;
	}

	public State getInitialState() {
		return initialState;
	}

	public void setInitialState(State initialState) {
		this.initialState = initialState;
	}

}
