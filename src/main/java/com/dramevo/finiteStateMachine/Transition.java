package com.dramevo.finiteStateMachine;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Transition implements Comparable<Object> {

	private State sourceState; // representa o estado origem do arco em um FSM
	private State targetState; // é o estado destino do arco no FSM
	private String input; // é a entrada associada à transição
	private String output; // é a saída associada à transição
	private boolean cycleTransition;
	private boolean endCycle;
	private Map<String, String> taggedValues;
	private boolean isVisited;
	private static final Comparator<Transition> ORDER = Comparator
			.comparing((Transition t) -> t.sourceState.getName()).thenComparing(t -> t.targetState.getName())
			.thenComparing(t -> t.input).thenComparing(t -> t.output);

	/**
	 * Construtor padrão da classe
	 */
	public Transition() {
		// States, input and output stay null here until the setters are called. Until then,
		// toString and equals throw.
		taggedValues = new HashMap<String, String>();
	}

	/**
	 * Construtor da classe
	 * 
	 * @param sourceState
	 *            de onde a transição parte
	 * @param targetState
	 *            para onde a transição aponta
	 * @param input
	 *            utilizado para executar a transição
	 * @param output
	 *            resultante da transição
	 */
	public Transition(State sourceState, State targetState, String input, String output) {
		this.sourceState = sourceState;
		this.targetState = targetState;
		this.input = input;
		this.output = output;
		taggedValues = new HashMap<String, String>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object obj) {
		// Returns 0 only when source, target, input and output are all equal. Any other Transition
		// is ordered by source name, target name, input and output. A non-Transition, or a null
		// field, is reported and its exception thrown on.
		try {
			Transition t = (Transition) obj;
			if (this.sourceState.equals(t.sourceState) && this.targetState.equals(t.targetState)
					&& this.input.equals(t.input) && this.output.equals(t.output)) {
				return 0;
			} else
				return ORDER.compare(this, t);
		} catch (Exception ee) {
			System.err.println("Unable to compare Transitions. Given object isnt a Machine Transition.");
			throw ee;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.sourceState.getName() + " -> " + this.targetState.getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {

		if (obj == null)
			return false;
		if (!(obj instanceof Transition))
			return false;

		Transition otr = (Transition) obj;

		if (!otr.sourceState.equals(this.sourceState))
			return false;
		if (!otr.targetState.equals(this.targetState))
			return false;
		if (!otr.input.equals(this.input))
			return false;
		if (!otr.output.equals(this.output))
			return false;

		return true;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return Objects.hash(sourceState, targetState, input, output);
	}

	public String getTaggedValue(String tag) {
		// Returns null both when the tag is absent and when the tag is mapped to null.
		if (this.taggedValues.keySet().contains(tag))
			return this.taggedValues.get(tag);
		else
			return null;
	}

	public State getSourceState() {
		return sourceState;
	}

	public void setSourceState(State sourceState) {
		this.sourceState = sourceState;
	}

	public State getTargetState() {
		return targetState;
	}

	public void setTargetState(State targetState) {
		this.targetState = targetState;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	public boolean isCycleTransition() {
		return cycleTransition;
	}

	public void setCycleTransition(boolean cycleTransition) {
		this.cycleTransition = cycleTransition;
	}

	public boolean isEndCycle() {
		return endCycle;
	}

	public void setEndCycle(boolean endCycle) {
		this.endCycle = endCycle;
	}

	public Map<String, String> getTaggedValues() {
		return taggedValues;
	}

	public void setTaggedValues(Map<String, String> taggedValues) {
		// Stores the caller's map itself, so changes either side makes are seen by the other.
		this.taggedValues = taggedValues;
	}

	public boolean isVisited() {
		return isVisited;
	}

	public void setVisited(boolean isVisited) {
		this.isVisited = isVisited;
	}
	

}
