/*
 * Builds a tree of states, each node holding a State, a string array and its child nodes; findNode
 * searches the tree depth-first by state name, and toString prints it with one tab of indent per
 * level.
 */
package com.dramevo.finiteStateMachine;

import java.util.ArrayList;
import java.util.List;

public class StateNode {

	private State state;
	private String[] preamble;
	private List<StateNode> children;

	public StateNode(State state, String[] preamble){
		//Create StateNode from State and Preamble
		this.state = state;
		this.preamble = preamble;
		children = new ArrayList<StateNode>();
	}
	
	public StateNode(State state, String[] preamble, List<StateNode> children) {
		//Create StateNode from State, Preamble and a initial list of children
		this.state=state;
		this.preamble = preamble;
		// Children go into a fresh list, so later changes to the caller's list do not affect this
		// node.
		this.children = new ArrayList<StateNode>();
		this.addChildren(children);
	}
	
	public State getState() {
		return state;
	}

	public String[] getPreamble() {
		return preamble;
	}

	public List<StateNode> getChildren() {
		return children;
	}

	public StateNode findNode(State stateToFind) {
		// Matching is by name only, so the first node in pre-order with an equal name wins.
		if(this.state.getName().equals(stateToFind.getName())) return this;
		
		if(this.children.size() > 0){
			for (StateNode sn : children ) {
				StateNode x = sn.findNode(stateToFind);
				if(x != null) return x;
			}
		}	
		
		return null;
	}

	public void addChildren(List<StateNode> children) {
		this.children.addAll(children);
	}

	@Override
	public String toString() {
		return write(this, "");
	}
	
	private String write(StateNode s, String p){
		StringBuilder sb = new StringBuilder();
		
		// For example, state "A" with array {"x","y"} at depth one is written as "\tA {x,y}".
		sb.append(p + s.state.getName() + " {"+ this.arrayToString(s.preamble) + "}");
		
		for(StateNode c : s.children){
			sb.append(System.getProperty("line.separator") + write(c, p+"\t"));
		}
		return sb.toString();
		
	}

	private String arrayToString(String[] p) {
		String s = "";
				
		// An empty array leaves the string empty, which prints as "{}".
		if(p.length > 0) s = p[0];
		
		for(int i = 1; i < p.length; i++){
			s += "," + p[i];
		}		
		
		return s;
	}
	
}
