// Stand-in for the game engine's reader of an object's stored properties, which no plug-in here reads.
package Services;

public class CBinaryFile {}
