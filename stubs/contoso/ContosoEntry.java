package contoso;

/** Stand-in for the CONTOSO vendor's configuration bean. */
public class ContosoEntry
{
}
