-- tests start from empty tables: drop every table of the test database before the schema is made
SET @tables = (SELECT GROUP_CONCAT(CONCAT('`', table_name, '`')) FROM information_schema.tables WHERE table_schema = DATABASE());
SET @drop = IF(@tables IS NULL, 'SELECT 1', CONCAT('DROP TABLE ', @tables));
PREPARE drop_tables FROM @drop;
EXECUTE drop_tables;
DEALLOCATE PREPARE drop_tables;
