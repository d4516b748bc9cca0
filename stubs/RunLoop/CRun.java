// Stand-in for the game engine's run header (a plug-in's rh), handed back into each parameter read.
package RunLoop;

public class CRun {}
