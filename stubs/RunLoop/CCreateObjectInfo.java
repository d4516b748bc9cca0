// Stand-in for the game engine's object creation data, which no plug-in here reads.
package RunLoop;

public class CCreateObjectInfo {}
