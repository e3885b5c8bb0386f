package jallenex.modifiyeli.subaru;

/**
 * Scroll edge.
 */
enum ScrollEdge { 
	
	/**
	 * Only horizontal edges are represented, plus NONE.
	 */
	NONE, LEFT, RIGHT 
}
